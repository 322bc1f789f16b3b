/*
 * Marks a field with the properties key it loads from; runtime retention lets reflection read it.
 */
package com.qualefen.coreservice.client.subtype;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NewDeviceProperty {
    String value();
}
