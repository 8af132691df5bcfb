/*
 * Marker class with no members.
 */
package com.obberex.phone;

public final class IsPhone {
}
