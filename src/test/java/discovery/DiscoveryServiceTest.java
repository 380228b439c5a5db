/*
 * Captures what DiscoveryService prints and expects exactly one found binding, the one in
 * com.plugin, so OutsideBinding in package discovery must not appear.
 */
package discovery;

import static org.junit.jupiter.api.Assertions.*;

import api.running.IToolBinding;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class DiscoveryServiceTest {

    static class OutsideBinding implements IToolBinding {
    }

    @Test
    void findsBindingsUnderComOnly() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            DiscoveryService.main(new String[0]);
        } finally {
            // Restoring System.out in finally keeps later output visible even if discovery throws.
            System.setOut(out);
        }
        assertEquals("Found implementation: com.plugin.PluginBinding", buffer.toString().strip());
    }
}
