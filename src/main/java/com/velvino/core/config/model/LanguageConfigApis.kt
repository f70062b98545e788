/*
 * Groups nested config maps keyed by string, language maps and an optional editions list.
 */
package com.velvino.core.config.model

data class LanguageConfigApis(
    val configs: HashMap<String, HashMap<String, String>>,
    val languages: List<HashMap<String, String>>,
    val editions: List<Editions>?) {
}
