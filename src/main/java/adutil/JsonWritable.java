/*
 * Lets an object write itself as JSON into a JsonWriter that the caller supplies.
 */
package adutil;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {
    void writeTo(JsonWriter jsonWriter) throws IOException;
}
