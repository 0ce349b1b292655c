package remote;

/**
 * A model served from outside the app; its class is the key of remote model providers.
 */
public abstract class RemoteModel {
}
