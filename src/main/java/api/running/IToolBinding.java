package api.running;

/**
 * The type that plug-ins implement so that DiscoveryService finds them.
 */
public interface IToolBinding {
}
