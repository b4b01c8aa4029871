/*
 * Stand-in for Realm Java's io.realm.annotations.PrimaryKey: marks the field by which
 * Realm.insertOrUpdate finds the stored row to replace. Kept at run time because the stand-in
 * store reads it by reflection.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
