// Stand-in for NeoForge's IPayloadContext.
package net.neoforged.neoforge.network.handling;
import java.util.concurrent.CompletableFuture;
public interface IPayloadContext { CompletableFuture<Void> enqueueWork(Runnable work); }
