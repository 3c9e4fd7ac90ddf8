/*
 * Gson TypeAdapter that writes an AudioSourceType as the value returned by getId and reads it back
 * through AudioSourceType.valueOf, with JSON null mapping to a Java null in both directions.
 */
package com.dranolia.maneno.di.modules.type_adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dranolia.maneno.domain.model.AudioSourceType;

import java.io.IOException;

public class AudioSourceTypeAdapter extends TypeAdapter<AudioSourceType> {
    @Override
    public void write(JsonWriter out, AudioSourceType value) throws IOException {
      writeType(out, value);
    }

    @Override
    public AudioSourceType read(JsonReader in) throws IOException {
      return readType(in);
    }

    public void writeType(JsonWriter out, AudioSourceType value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.getId());
        }
    }

    public AudioSourceType readType(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }

      // Reading uses nextInt, so a non-numeric token such as "abc" throws instead of falling back
      // to a default, and the boxed Integer goes to valueOf.
      return AudioSourceType.valueOf(Integer.valueOf(in.nextInt()));
    }
}
