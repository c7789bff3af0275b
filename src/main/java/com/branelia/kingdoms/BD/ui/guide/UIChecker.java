/*
 * Declares an empty public class with no fields or methods.
 */
package com.branelia.kingdoms.BD.ui.guide;

public class UIChecker {
}
