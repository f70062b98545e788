/*
 * Plain holder of four public Number paging values, with no logic.
 */
package com.velvino.core.config.model;

public class Pager {
	public Number count_with_replies;
	public Number page;
	public Number results_per_page;
	public Number totalcount;

}
