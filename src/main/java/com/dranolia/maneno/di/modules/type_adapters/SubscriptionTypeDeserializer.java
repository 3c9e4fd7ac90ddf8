/*
 * Gson JsonDeserializer that converts a JSON value to a SubscriptionType: the element is read with
 * getAsString, parsed with Integer.valueOf and handed to SubscriptionType.valueOf, with
 * SubscriptionType.UNKNOWN returned on any exception.
 */
package com.dranolia.maneno.di.modules.type_adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.dranolia.maneno.domain.model.SubscriptionType;

import java.lang.reflect.Type;

public class SubscriptionTypeDeserializer implements JsonDeserializer<SubscriptionType> {
    @Override
    public SubscriptionType deserialize(JsonElement json,
                             Type typeOfT,
                             JsonDeserializationContext context) throws JsonParseException {
        return deserializeSubscriptionType(json, typeOfT, context);
    }

    public SubscriptionType deserializeSubscriptionType(JsonElement json,
                                              Type typeOfT,
                                              JsonDeserializationContext context) {
        try {
          // Integer.valueOf accepts only whole numbers in int range, so "7" passes while "7.0" or
          // a value above 2147483647 falls back to UNKNOWN.
          return SubscriptionType.valueOf(Integer.valueOf(json.getAsString()));
        }
        catch (Exception ex) {
          return SubscriptionType.UNKNOWN;
        }
    }
}
