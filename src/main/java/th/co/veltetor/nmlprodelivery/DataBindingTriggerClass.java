/*
 * Declares an empty public class, with no fields, methods or constructors.
 */
package th.co.veltetor.nmlprodelivery;

public class DataBindingTriggerClass {
}
