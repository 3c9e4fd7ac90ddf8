// Plain stand-in for ExoPlayer 2's ExtractorsFactory (not served here): the platform player reads
// the container formats itself.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
