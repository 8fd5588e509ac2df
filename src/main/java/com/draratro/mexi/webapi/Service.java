package com.draratro.mexi.webapi;

/**
 * Base interface of the per-method service interfaces of a web API service.
 */
public interface Service {
}
