/*
 * Extends that contract with a switch for whether a transformation may change the text's length.
 */
package com.calvelia.Component;

public interface TransformationMethodCompat2 extends TransformationMethodCompat
{
    void setLengthChangesAllowed(boolean allowLengthChanges);
}
