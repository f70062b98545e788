/*
 * Empty class with no fields, constructors or methods beyond the default.
 */
package com.velvino.core.football;

public class BaseView {
}
