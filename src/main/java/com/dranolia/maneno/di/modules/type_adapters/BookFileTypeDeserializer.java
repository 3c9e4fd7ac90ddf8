/*
 * Gson JsonDeserializer that turns a JSON value into a BookFileType by reading it as a string,
 * parsing that as an integer and passing the result to BookFileType.valueOf, and any failure
 * yields BookFileType.UNKNOWN instead of an error.
 */
package com.dranolia.maneno.di.modules.type_adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.dranolia.maneno.domain.model.BookFileType;

import java.lang.reflect.Type;

public class BookFileTypeDeserializer implements JsonDeserializer<BookFileType> {
    @Override
    public BookFileType deserialize(JsonElement json,
                             Type typeOfT,
                             JsonDeserializationContext context) throws JsonParseException {
        return deserializeFileType(json, typeOfT, context);
    }

    public BookFileType deserializeFileType(JsonElement json,
                                              Type typeOfT,
                                              JsonDeserializationContext context) {
        // Because getAsString is used, both 3 and "3" work, while "x" or 3.5 fail in
        // Integer.valueOf and fall into the catch.
        try {
          return BookFileType.valueOf(Integer.valueOf(json.getAsString()));
        }
        catch (Exception ex) {
          return BookFileType.UNKNOWN;
        }
    }
}
