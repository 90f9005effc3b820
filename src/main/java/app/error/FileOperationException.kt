/*
 * An IOException built three ways: from a file, an optional second file and a reason; from a
 * message and status code with a cause; or from a plain message.
 */
package app.error

import java.io.File
import java.io.IOException

public class FileOperationException : IOException {

    public constructor(file: File, otherFile: File?, reason: String) : super(
        buildString {
            append(file.toString())
            // The arrow part is added only when a second file is given, as in "a -> b: denied"
            // versus "a: denied".
            if (otherFile != null) append(" -> $otherFile")
            append(": $reason")
        }
    )

    public constructor(message: String, statusCode: Int, cause: IOException) :
            super("$message, status code: $statusCode", cause)


    public constructor(message: String) : super(message)
}
