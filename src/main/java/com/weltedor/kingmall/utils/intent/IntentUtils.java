package com.weltedor.kingmall.utils.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * Starts screens with extras, and fills a screen's @IntentData fields from the extras it was
 * started with.
 */
public class IntentUtils {

    private Context context;
    private Intent intent;

    public static IntentUtils getInstance() {
        // A new builder each time, so extras never leak between starts.
        return new IntentUtils();
    }

    /**
     * Must be called before any put or start, since those use the intent it creates.
     */
    public IntentUtils with(Context context, Class<?> cls) {
        this.context = context;
        intent = new Intent(context, cls);
        // Starting an activity from a non-activity context without NEW_TASK throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return this;
    }

    public IntentUtils putInt(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    public IntentUtils putString(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public IntentUtils putDouble(String key, double value) {
        intent.putExtra(key, value);
        return this;
    }

    public IntentUtils putSerializable(String key, Serializable value) {
        intent.putExtra(key, value);
        return this;
    }

    public void start() {
        context.startActivity(intent);
    }

    /**
     * Sets each @IntentData field of an activity or fragment, up its class chain, to the extra of
     * the field's name; fields without an extra keep their value.
     */
    public static void init(Object target) throws IllegalAccessException {
        // Activities read their intent extras and support fragments read their arguments. Any
        // other target, or no extras, leaves the fields untouched.
        Bundle extras = null;
        if (target instanceof Activity) {
            extras = ((Activity) target).getIntent().getExtras();
        } else if (target instanceof Fragment) {
            extras = ((Fragment) target).getArguments();
        }
        if (extras == null) {
            return;
        }
        // Walks up the superclasses so fields declared in base screens are filled too.
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                // A missing extra keeps the field's default. An extra of the wrong type, such as
                // an int for a String field, makes set throw.
                if (field.isAnnotationPresent(IntentData.class) && extras.get(field.getName()) != null) {
                    // Needed because the fields are usually private.
                    field.setAccessible(true);
                    field.set(target, extras.get(field.getName()));
                }
            }
        }
    }
}
