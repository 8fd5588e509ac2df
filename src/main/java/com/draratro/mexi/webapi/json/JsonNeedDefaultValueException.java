package com.draratro.mexi.webapi.json;

/**
 * JSON argument exception indicating that a default value is needed.
 */
public class JsonNeedDefaultValueException extends JsonArgumentException {

	/**
	 * Constructs a new JsonNeedDefaultValueException with the specified detail message.
	 * 
	 * @param messageId Detail message.
	 */
	public JsonNeedDefaultValueException(final String messageId) {
		// Only the message id is passed on; this type adds no state and just marks the argument
		// error as needing a default.
		super(messageId);
	}

	/**
	 * Constructs a new JsonNeedDefaultValueException containing the exception.
	 * 
	 * @param exception Cause of this exception.
	 */
	public JsonNeedDefaultValueException(final Throwable exception) {
		super(exception);
	}
}
