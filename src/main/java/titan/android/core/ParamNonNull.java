/*
 * Runtime marker; ActionExecutor reads it only on fields and rejects an action whose marked field
 * is null.
 */
package titan.android.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface ParamNonNull
{

}
