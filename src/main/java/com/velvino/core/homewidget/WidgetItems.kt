/*
 * Mutable name and applink pair; both are nullable and start as empty strings.
 */
package com.velvino.core.homewidget

class WidgetItems {
    var name: String? = ""
    var applink: String? = ""
}
