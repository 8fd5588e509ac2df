/*
 * Declares no members; only its implicit no-argument constructor exists.
 */
package com.draratro.scalar.webapi.service;

public class ResourceURI {
}
