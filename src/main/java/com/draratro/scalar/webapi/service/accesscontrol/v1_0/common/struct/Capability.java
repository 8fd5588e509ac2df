/*
 * Plain holder of two public strings, value and function, both null until set, passed in arrays to
 * actRegister.
 */
package com.draratro.scalar.webapi.service.accesscontrol.v1_0.common.struct;

public class Capability {
	public String value;
	public String function;

	public Capability() {

	}
}
