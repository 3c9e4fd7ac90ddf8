/*
 * Gson JsonDeserializer that maps a JSON value to PrivateUserSignupType by parsing its string form
 * as an integer for PrivateUserSignupType.valueOf, and returns PrivateUserSignupType.UNKNOWN
 * whenever that conversion throws.
 */
package com.dranolia.maneno.di.modules.type_adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.dranolia.maneno.domain.model.PrivateUserSignupType;

import java.lang.reflect.Type;

public class PrivateUserSignupTypeDeserializer implements JsonDeserializer<PrivateUserSignupType> {
    @Override
    public PrivateUserSignupType deserialize(JsonElement json,
                             Type typeOfT,
                             JsonDeserializationContext context) throws JsonParseException {
        return deserializeSignupType(json, typeOfT, context);
    }

    public PrivateUserSignupType deserializeSignupType(JsonElement json,
                                              Type typeOfT,
                                              JsonDeserializationContext context) {
        try {
          // Number and numeric-string elements behave alike, so 2 and "2" both reach valueOf as 2,
          // while a word such as "free" or a JSON object fails and returns UNKNOWN.
          return PrivateUserSignupType.valueOf(Integer.valueOf(json.getAsString()));
        }
        catch (Exception ex) {
          return PrivateUserSignupType.UNKNOWN;
        }
    }
}
