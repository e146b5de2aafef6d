/*
 * Resets an object's own instance fields to fixed defaults through reflection: setDefaultValue
 * skips final and static fields, picks a value by the field type's simple name, and passes each
 * write to setFieldValue, which opens access only for the write and prints failures instead of
 * throwing.
 */
package com.landicorp.pbocengine.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 字段设置默认值
 *
 */
public class ClazzHelper {

	private ClazzHelper() {
	}

	public static void setDefaultValue(Object obj) {
		Class clazz = obj.getClass();
		// Only fields declared on the runtime class itself are visited; inherited fields keep
		// their values.
		Field[] fields = clazz.getDeclaredFields();
		for (Field field : fields) {
			int modifiers = field.getModifiers();
			if (Modifier.isFinal(modifiers) || Modifier.isStatic(modifiers))
				continue;

			// Matching ignores case, so boxed Boolean, Float, Long and Double match too; byte,
			// short and other types are left unchanged.
			String type = field.getType().getSimpleName();

			// primitive && boxed type
			if (type.equalsIgnoreCase("String")) {
				setFieldValue(field, obj, "");
			} else if (type.equalsIgnoreCase("boolean")) {
				setFieldValue(field, obj, false);
			} else if (type.equalsIgnoreCase("int") || type.equalsIgnoreCase("Integer")) {
				setFieldValue(field, obj, 0);
			} else if (type.equalsIgnoreCase("float")) {
				setFieldValue(field, obj, 0.0f);
			} else if (type.equalsIgnoreCase("long")) {
				setFieldValue(field, obj, 0L);
			} else if (type.equalsIgnoreCase("double")) {
				setFieldValue(field, obj, 0.0D);
			} else if (type.equalsIgnoreCase("char") || type.equalsIgnoreCase("Character")) {
				setFieldValue(field, obj, ' ');
			}
		}
	}

	public static void setFieldValue(Field field, Object obj, Object value) {
		try {
			if (field.isAccessible()) {
				field.set(obj, value);
			} else {
				field.setAccessible(true);
				field.set(obj, value);
				field.setAccessible(false);
			}

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
}
