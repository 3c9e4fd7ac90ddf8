/*
 * Gson JsonDeserializer that maps a JSON value to BookType: the element's string form is parsed as
 * an integer and given to BookType.valueOf, and any exception along the way returns
 * BookType.UNKNOWN.
 */
package com.dranolia.maneno.di.modules.type_adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.dranolia.maneno.domain.model.BookType;

import java.lang.reflect.Type;

public class BookTypeDeserializer implements JsonDeserializer<BookType> {
    @Override
    public BookType deserialize(JsonElement json,
                             Type typeOfT,
                             JsonDeserializationContext context) throws JsonParseException {
        return deserializeBookType(json, typeOfT, context);
    }

    public BookType deserializeBookType(JsonElement json,
                                              Type typeOfT,
                                              JsonDeserializationContext context) {
        // Catching Exception means an object or array element, where getAsString throws, also maps
        // to UNKNOWN.
        try {
          return BookType.valueOf(Integer.valueOf(json.getAsString()));
        }
        catch (Exception ex) {
          return BookType.UNKNOWN;
        }
    }
}
