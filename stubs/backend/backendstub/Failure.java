// Stands in for the app's backend: a reply of the backend stand-in with success=false, carrying the code and
// the message the app shows (BaseObserver.onFailure).
package backendstub;

final class Failure extends Exception {
    final String code;

    Failure(String message) {
        this(BackendServer.CODE_FAILED, message);
    }

    Failure(String code, String message) {
        super(message);
        this.code = code;
    }
}
