// Stand-in backend for the app's tests and local runs: a replacement for the real server
// (which can't be had here) that does the real work in memory.
package stub.backend;

/** One route: turns a parsed request into a reply. Runs synchronized on the Backend. */
@FunctionalInterface
public interface Handler {
    Reply handle(Req r) throws Exception;
}
