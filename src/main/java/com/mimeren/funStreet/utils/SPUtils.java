/*
 * Wraps one private SharedPreferences file. put chooses a typed setter from the value's runtime
 * class, and get chooses a typed getter from the class of the default, so the two calls must be
 * paired by type.
 */
package com.mimeren.funStreet.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取工具
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    /**
     * String、Integer 按原类型保存；其他对象（如 Double 经纬度、bean）保存为 toString() 文本，
     * 以字符串默认值读取。null 删除该键。
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object == null || object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else {
            editor.putString(key, object.toString());
        }
        // apply writes to memory at once and to disk in the background, so a get that follows sees
        // the value.
        editor.apply();
    }

    /**
     * 按默认值的类型读取；Integer 经自动装箱（Integer.valueOf）返回，小整数与 Integer.valueOf 的结果是同一对象
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        }
        // A default of any other type, including null, gives null without reading the file.
        return null;
    }
}
