/*
 * Page renderer of the EPUB reader. EpubView loads a chapter's XHTML into its WebView, injects
 * jquery.js and then this script, and calls the functions below. Results go back through the
 * Java bridge window.EpubView: onInitialized, onPageCountCalculated, onWordTap, onOutsideTextTap
 * and onSwipeNewLine.
 *
 * Offsets are counted in the chapter's text without whitespace (the "old" lengths count the
 * whitespace inside text nodes too). All coordinates are CSS pixels of the document.
 */
(function (window, document) {
    var state = {
        fixedLayout: false, pageWidth: 0, pageHeight: 0, paginated: true,
        adjustment: 1, readingMode: 1, unknownWords: []
    };
    // Text nodes of the body with their whitespace-free start offset: {node, start}.
    var textNodes = [];
    var lastLineKey = null;

    var MODE_COLORS = {
        1: ['#ffffff', '#333333'], 2: ['#f8d7f2', '#3a0f33'], 3: ['#ffe5c2', '#3e2600'],
        4: ['#d6ecfa', '#0d2a40'], 5: ['#d5f2e3', '#0e3322'], 6: ['#111111', '#eeeeee']
    };

    function nonWs(text) {
        return text.replace(/\s+/g, '').length;
    }

    function isLetter(c) {
        return !!c && c.toLowerCase() !== c.toUpperCase();
    }

    function collectTextNodes() {
        textNodes = [];
        var offset = 0;
        var walker = document.createTreeWalker(document.body, NodeFilter.SHOW_TEXT, {
            acceptNode: function (n) {
                var p = n.parentNode ? n.parentNode.nodeName.toLowerCase() : '';
                return p === 'script' || p === 'style' ? NodeFilter.FILTER_REJECT : NodeFilter.FILTER_ACCEPT;
            }
        }, false);
        var n;
        while ((n = walker.nextNode())) {
            textNodes.push({node: n, start: offset});
            offset += nonWs(n.nodeValue);
        }
    }

    function applyLayout(fixedLayout, pageGravity, width, height, pageWidth, pageHeight, paginated, adjustment, readingMode) {
        state.fixedLayout = fixedLayout;
        state.pageWidth = pageWidth > 0 ? pageWidth : width;
        state.pageHeight = pageHeight > 0 ? pageHeight : height;
        state.paginated = paginated;
        state.adjustment = adjustment;
        var html = document.documentElement, body = document.body;
        html.style.margin = '0';
        html.style.padding = '0';
        body.style.margin = '0';
        if (!fixedLayout && paginated) {
            html.style.height = height + 'px';
            html.style.overflow = 'hidden';
            body.style.height = height + 'px';
            body.style.columnWidth = state.pageWidth + 'px';
            body.style.webkitColumnWidth = state.pageWidth + 'px';
            body.style.columnGap = '0px';
            body.style.webkitColumnGap = '0px';
            body.style.padding = '0';
            body.style.boxSizing = 'border-box';
        }
        setAdjustment(adjustment);
        setReadingMode(readingMode, false);
        collectTextNodes();
    }

    function pageScrollWidth() {
        return state.fixedLayout || !state.paginated ? state.pageWidth : state.pageWidth;
    }

    function pageOfRect(rect) {
        var left = rect.left + window.scrollX;
        return Math.max(0, Math.floor((left + 1) / pageScrollWidth()));
    }

    function closestId(node) {
        var e = node.nodeType === 1 ? node : node.parentNode;
        while (e && e !== document.body) {
            if (e.id) return e.id;
            e = e.parentNode;
        }
        return null;
    }

    window.initialize = function (fixedLayout, pageGravity, width, height, pageWidth, pageHeight, paginated, adjustment, readingMode, unknownWords) {
        applyLayout(fixedLayout, pageGravity, width, height, pageWidth, pageHeight, paginated, adjustment, readingMode);
        highlightUnknownWords(unknownWords || '');
        window.EpubView.onInitialized(width, pageScrollWidth());
    };

    window.calculatePageCount = function (fixedLayout, pageGravity, width, height, pageWidth, pageHeight, paginated, adjustment, readingMode) {
        applyLayout(fixedLayout, pageGravity, width, height, pageWidth, pageHeight, paginated, adjustment, readingMode);
        var count = state.fixedLayout || !state.paginated ? 1
            : Math.max(1, Math.ceil((document.body.scrollWidth - 1) / pageScrollWidth()));
        var lengths = [], lengthsOld = [], words = [], ids = [], seen = [];
        for (var p = 0; p < count; p++) {
            lengths.push(0); lengthsOld.push(0); words.push(0); ids.push(''); seen.push({});
        }
        var range = document.createRange();
        textNodes.forEach(function (t) {
            var text = t.node.nodeValue;
            if (text === '\n') return;
            var re = /\S+\s*/g, m;
            while ((m = re.exec(text))) {
                range.setStart(t.node, m.index);
                range.setEnd(t.node, m.index + m[0].length);
                var rects = range.getClientRects();
                var page = count === 1 || !rects.length ? 0 : Math.min(count - 1, pageOfRect(rects[0]));
                lengths[page] += nonWs(m[0]);
                lengthsOld[page] += m[0].length;
                words[page] += 1;
                var id = closestId(t.node);
                if (id && !seen[page][id]) {
                    seen[page][id] = true;
                    ids[page] += '{' + id + '}';
                }
            }
        });
        for (p = 0; p < count; p++) {
            if (lengths[p] < 1) lengths[p] = 1;
        }
        window.EpubView.onPageCountCalculated(count, lengths, lengthsOld, words, ids);
    };

    function setReadingMode(mode, unused) {
        state.readingMode = mode;
        var colors = MODE_COLORS[mode] || MODE_COLORS[1];
        document.body.style.backgroundColor = colors[0];
        document.body.style.color = colors[1];
    }
    window.setReadingMode = setReadingMode;

    function setAdjustment(adjustment) {
        state.adjustment = adjustment;
        // 0 left aligned, 1 justified, 2 centred.
        document.body.style.textAlign = adjustment === 0 ? 'left' : adjustment === 2 ? 'center' : 'justify';
    }
    window.setAdjustment = setAdjustment;

    function wrapWords(className, test) {
        textNodes.forEach(function (t) {
            var node = t.node, text = node.nodeValue, re = /[^\s.,;:!?"'()]+/g, m, parts = [], last = 0;
            while ((m = re.exec(text))) {
                if (test(m[0].toLowerCase())) {
                    parts.push(document.createTextNode(text.substring(last, m.index)));
                    var span = document.createElement('span');
                    span.className = className;
                    span.textContent = m[0];
                    parts.push(span);
                    last = m.index + m[0].length;
                }
            }
            if (parts.length && node.parentNode) {
                parts.push(document.createTextNode(text.substring(last)));
                parts.forEach(function (p) { node.parentNode.insertBefore(p, node); });
                node.parentNode.removeChild(node);
            }
        });
        collectTextNodes();
    }

    function highlightUnknownWords(words) {
        var list = String(words).split(',').map(function (w) { return w.trim().toLowerCase(); })
            .filter(function (w) { return w.length > 0; });
        state.unknownWords = list;
        $('span.mnn-unknown').each(function () {
            $(this).replaceWith(document.createTextNode($(this).text()));
        });
        document.body.normalize();
        collectTextNodes();
        if (list.length) {
            wrapWords('mnn-unknown', function (w) { return list.indexOf(w) >= 0; });
            $('span.mnn-unknown').css('background-color', 'rgba(255, 200, 0, 0.35)');
        }
    }
    window.highlightUnknownWords = highlightUnknownWords;

    function clearOverlays(className) {
        $('div.' + className).remove();
    }

    function drawRange(range, className, color) {
        var rects = range.getClientRects();
        for (var i = 0; i < rects.length; i++) {
            var r = rects[i];
            $('<div/>').addClass(className).css({
                position: 'absolute', 'pointer-events': 'none', 'background-color': color,
                left: (r.left + window.scrollX) + 'px', top: (r.top + window.scrollY) + 'px',
                width: r.width + 'px', height: r.height + 'px'
            }).appendTo(document.body);
        }
    }

    /** Position (node, index) of a whitespace-free chapter offset. */
    function positionOf(offset, end) {
        for (var i = 0; i < textNodes.length; i++) {
            var t = textNodes[i], text = t.node.nodeValue, count = t.start;
            for (var j = 0; j < text.length; j++) {
                if (/\s/.test(text.charAt(j))) continue;
                if (count === offset) return {node: t.node, index: end ? j + 1 : j};
                count++;
            }
        }
        return null;
    }

    window.clearReadingLineHighlighting = function () { clearOverlays('mnn-line'); };
    window.clearReadingWordHighlighting = function () { clearOverlays('mnn-word'); };

    /** Highlights the chapter text from offset i to offset j (both inclusive). */
    window.highlightRange = function (i, j, readingWord) {
        var from = positionOf(i, false), to = positionOf(j, true);
        if (!from || !to) return;
        var range = document.createRange();
        range.setStart(from.node, from.index);
        range.setEnd(to.node, to.index);
        var className = readingWord ? 'mnn-word' : 'mnn-line';
        clearOverlays(className);
        drawRange(range, className, readingWord ? 'rgba(38, 171, 234, 0.45)' : 'rgba(38, 171, 234, 0.2)');
    };

    window.highlightElement = function (id) {
        $('.mnn-element').removeClass('mnn-element').css('background-color', '');
        var e = document.getElementById(id);
        if (e) $(e).addClass('mnn-element').css('background-color', 'rgba(38, 171, 234, 0.3)');
    };

    window.resetHighlighting = function () {
        clearOverlays('mnn-line');
        clearOverlays('mnn-word');
        $('.mnn-element').removeClass('mnn-element').css('background-color', '');
        lastLineKey = null;
    };

    function caretAt(x, y) {
        var vx = x - window.scrollX, vy = y - window.scrollY;
        if (document.caretRangeFromPoint) return document.caretRangeFromPoint(vx, vy);
        if (document.caretPositionFromPoint) {
            var p = document.caretPositionFromPoint(vx, vy);
            if (!p) return null;
            var r = document.createRange();
            r.setStart(p.offsetNode, p.offset);
            return r;
        }
        return null;
    }

    /** The word under the point as {node, start, end}, or null. */
    function wordAt(x, y) {
        var caret = caretAt(x, y);
        if (!caret || caret.startContainer.nodeType !== 3) return null;
        var node = caret.startContainer, text = node.nodeValue, i = caret.startOffset;
        if (i >= text.length || !isLetter(text.charAt(i))) i--;
        if (i < 0 || !isLetter(text.charAt(i))) return null;
        var s = i, e = i + 1;
        while (s > 0 && isLetter(text.charAt(s - 1))) s--;
        while (e < text.length && isLetter(text.charAt(e))) e++;
        var range = document.createRange();
        range.setStart(node, s);
        range.setEnd(node, e);
        var rect = range.getBoundingClientRect();
        if (x - window.scrollX < rect.left - 2 || x - window.scrollX > rect.right + 2) return null;
        return {node: node, start: s, end: e, range: range, rect: rect};
    }

    window.onTap = function (x, y, doubleTap) {
        var w = wordAt(x, y);
        if (!w) {
            window.EpubView.onOutsideTextTap();
            return;
        }
        var r = w.rect;
        window.EpubView.onWordTap(r.left + window.scrollX + r.width / 2, r.top + window.scrollY, r.height,
            !!doubleTap, w.node.nodeValue.substring(w.start, w.end));
    };

    function startOffsetOf(node, index) {
        for (var i = 0; i < textNodes.length; i++) {
            if (textNodes[i].node === node) {
                return textNodes[i].start + nonWs(node.nodeValue.substring(0, index));
            }
        }
        return -1;
    }

    /**
     * Finds the line of text under the point (the words of the text node that share the tapped
     * word's line) and reports it once per new line: its whitespace-free start offset, its
     * length, text, element ids and bounds.
     */
    window.onSwipe = function (x, y, wordHighlighting) {
        var w = wordAt(x, y);
        if (!w) return;
        var node = w.node, text = node.nodeValue, top = w.rect.top;
        var range = document.createRange();
        var s = w.start, e = w.end;
        while (s > 0) {
            range.setStart(node, s - 1);
            range.setEnd(node, s);
            var r1 = range.getBoundingClientRect();
            if (r1.height && Math.abs(r1.top - top) > r1.height / 2) break;
            s--;
        }
        while (e < text.length) {
            range.setStart(node, e);
            range.setEnd(node, e + 1);
            var r2 = range.getBoundingClientRect();
            if (r2.height && Math.abs(r2.top - top) > r2.height / 2) break;
            e++;
        }
        var lineText = text.substring(s, e);
        var start = startOffsetOf(node, s);
        var key = start + ':' + lineText.length;
        if (start < 0 || key === lastLineKey || nonWs(lineText) === 0) return;
        lastLineKey = key;
        range.setStart(node, s);
        range.setEnd(node, e);
        var b = range.getBoundingClientRect();
        var id = closestId(node);
        window.EpubView.onSwipeNewLine(start, nonWs(lineText), lineText.trim(), id ? [id] : [],
            b.left + window.scrollX, b.top + window.scrollY, b.right + window.scrollX, b.bottom + window.scrollY);
        if (wordHighlighting) {
            clearOverlays('mnn-line');
            drawRange(range, 'mnn-line', 'rgba(38, 171, 234, 0.2)');
        }
    };
})(window, document);
