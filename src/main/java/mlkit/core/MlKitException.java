/*
 * Unchecked exception whose message goes through Checks.requireNotEmpty. The code-taking
 * constructor also rejects code 0, yet the code itself is not stored.
 */
package mlkit.core;

import validation.Checks;

public final class MlKitException extends RuntimeException {
    public MlKitException(String str, int code) {
        super(Checks.requireNotEmpty(str, "Provided message must not be empty."));
        Checks.checkArgument("A FirebaseMLException should never be thrown for OK", code != 0);
    }

    public MlKitException(String str, Exception ex) {
        super(Checks.requireNotEmpty(str, "Provided message must not be empty."), ex);
    }
}
