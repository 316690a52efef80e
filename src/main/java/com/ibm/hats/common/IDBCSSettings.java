package com.ibm.hats.common;

/**
 * The DBCS settings that a ContextAttributes carries.
 */
public interface IDBCSSettings {
}
