package unnamed;

/**
 * What an operation hands to its ResultCallback when it completes.
 */
class CallbackResult {
}
