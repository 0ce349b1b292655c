// Stand-in for the component library's @Blocking qualifier annotation.
package p7;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface c {
}
