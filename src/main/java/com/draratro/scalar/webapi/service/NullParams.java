/*
 * Empty public class with no fields or methods, only the default constructor.
 */
package com.draratro.scalar.webapi.service;

public class NullParams {
}
