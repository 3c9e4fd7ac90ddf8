/*
 * Gson TypeAdapter for java.util.Date that writes dates with the first pattern, which carries a
 * zone offset, and reads by trying each pattern in turn, returning null when the JSON is null or
 * no pattern parses. The shared SimpleDateFormat instances are not thread-safe, so formatting and
 * parsing run in synchronized methods.
 */
package com.dranolia.maneno.di.modules.type_adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTypeAdapter extends TypeAdapter<Date> {
    /**
     * Order matters for parsing: the pattern with the offset is tried first, and the plain
     * pattern, which uses the default time zone, catches strings that have no offset.
     */
    private final DateFormat[] formats = {
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    };

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
      writeDate(out, value);
    }

    @Override
    public Date read(JsonReader in) throws IOException {
      return readDate(in);
    }

    public synchronized void writeDate(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(formats[0].format(value));
        }
    }

    public Date readDate(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }

      return parseDate(in.nextString());
    }

    private synchronized Date parseDate(String dateString) {
      for(DateFormat format: formats) {
        try {
          return format.parse(dateString);
        }
        catch (Exception e) {
          // try the next format
        }
      }

      return null;
    }
}
