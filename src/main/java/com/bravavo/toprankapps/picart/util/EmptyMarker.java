/*
 * Declares an empty package-private class with no members.
 */
package com.bravavo.toprankapps.picart.util;

class EmptyMarker {
}
