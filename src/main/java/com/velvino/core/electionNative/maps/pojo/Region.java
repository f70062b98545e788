/*
 * Pairs an id with an android.graphics Path and its bounds rectangle, all replaceable through
 * setters. Equality and hashing use only the id, so regions with equal ids are duplicates whatever
 * their shapes.
 */
package com.velvino.core.electionNative.maps.pojo;

import android.graphics.Path;
import android.graphics.RectF;

public class Region {
    private String id;
    private Path path;
    private RectF elementBounds;

    public Region(String id, Path path, RectF elementBounds) {
        this.id = id;
        this.path = path;
        this.elementBounds = elementBounds;
    }

    public RectF getElementBounds() {
        return elementBounds;
    }

    public String getId() {
        return id;
    }

    public Path getPath() {
        return path;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Region region = (Region) o;

        // Unlike Phase, two regions whose ids are both null are equal here.
        return id != null ? id.equals(region.id) : region.id == null;

    }

    public void setElementBounds(RectF elementBounds) {
        this.elementBounds = elementBounds;
    }

    /**
     * Changing the id changes hashCode, so an instance already stored in a hash-based set or used
     * as a map key would no longer be found there.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setPath(Path path) {
        this.path = path;
    }
}
