// Stand-in for OkHttp's route-ending IOException.
package unnamed;

import java.io.IOException;

public class UnrecoverableIOException extends IOException {
}
