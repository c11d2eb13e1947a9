/*
 * Receives a CallbackResult once an operation finishes.
 */
package unnamed;

interface ResultCallback {
	void onComplete(CallbackResult result);
}
