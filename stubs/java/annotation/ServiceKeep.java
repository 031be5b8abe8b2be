package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the vendor IoC (pyramid) marker that declares a class as the implementation of a
 * service interface. It carries no behaviour here: MerchantApplication registers the marked classes
 * through their Holders.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ServiceKeep {
}
