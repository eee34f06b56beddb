/*
 * Holds the configuration key under which a page URL is stored.
 */
package config

object ConfigParams {
    const val PAGE_URL = "page_url"
}
