package com.velvino.core.config.model;

import java.util.List;

/**
 * The custom API entries of a config, each found by its type.
 */
public class CustomApis {

    public List<Api> api;
}
