/*
 * An empty class with an explicit no-argument constructor and no fields.
 */
package com.velvino.core.football.ui.matchdetails.pojo.events;

public class BasePojo {

    public BasePojo() {

    }

}
