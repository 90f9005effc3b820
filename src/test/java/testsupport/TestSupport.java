package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import contentserver.ContentServer;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Starts the content API stand-in once and waits for work that answers on the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Call before any app class loads config.AppConstants. */
    public static void startServer() {
        ContentServer.start();
    }

    /** FileProvider keeps each authority's roots for the whole JVM; every test gets new storage folders. */
    public static void forgetFileProviderRoots() {
        try {
            // Reaches the private static map by its field name; any reflection failure fails the
            // test.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // Wall-clock deadline: the short sleeps give work on other threads real time before the
        // next idle.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Runs what those threads posted to the main looper, then checks.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }
}
