/*
 * Declares an interface with no methods, so implementing it requires no behaviour.
 */
package com.vallerio.boswell.instapayment.openinterface;

public interface ComplexJavaInterface {
}
