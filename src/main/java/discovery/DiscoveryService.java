/*
 * Scans the Java class path with the Reflections library and prints the name of each IToolBinding
 * subtype found. Only inputs in the "com" package are scanned.
 */
package discovery;

import api.running.IToolBinding;

import java.util.Set;

import org.reflections.Reflections;
import org.reflections.scanners.SubTypesScanner;
import org.reflections.util.ClasspathHelper;
import org.reflections.util.ConfigurationBuilder;
import org.reflections.util.FilterBuilder;

public class DiscoveryService {


    public static void main(String[] args) {
        // Only the subtype scanner is registered, which is the data getSubTypesOf reads.
        Reflections reflections = new Reflections(new ConfigurationBuilder()
                .setUrls(ClasspathHelper.forJavaClassPath())
                .setScanners(new SubTypesScanner())
                .filterInputsBy(new FilterBuilder().includePackage("com")));

        Set<Class<? extends IToolBinding>> implementations = reflections.getSubTypesOf(IToolBinding.class);

        for (Class<? extends IToolBinding> implClass : implementations) {
            System.out.println("Found implementation: " + implClass.getName());
        }

    }

}
