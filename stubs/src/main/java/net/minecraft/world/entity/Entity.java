package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.attachment.AttachmentType;

/**
 * Stand-in (stubs/) for Minecraft's Entity with NeoForge's data attachments: name, vehicle, air and freezing are state
 * the host sets. The m_ names are 1.20.1 aliases.
 */
public class Entity {
    private final Component name;
    private Entity vehicle;
    private int airSupply = 300;
    private int ticksFrozen;
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    public Entity(Component name) {
        this.name = name;
    }

    public Component getName() {
        return name;
    }

    public Component getDisplayName() {
        return getName();
    }

    public Entity getVehicle() {
        return vehicle;
    }

    /**
     * Only stores the vehicle, unlike Minecraft's startRiding, which returns a boolean, checks
     * whether the entity may ride and adds it to the vehicle's passengers.
     */
    public void startRiding(Entity vehicle) {
        this.vehicle = vehicle;
    }

    public int getAirSupply() {
        return airSupply;
    }

    public void setAirSupply(int airSupply) {
        this.airSupply = airSupply;
    }

    public int getMaxAirSupply() {
        return 300;
    }

    public void setTicksFrozen(int ticksFrozen) {
        this.ticksFrozen = ticksFrozen;
    }

    public boolean isFullyFrozen() {
        return ticksFrozen >= 140;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData(Supplier<AttachmentType<T>> type) {
        return (T) attachments.computeIfAbsent(type.get(), AttachmentType::createDefault);
    }

    public <T> void setData(Supplier<AttachmentType<T>> type, T value) {
        attachments.put(type.get(), value);
    }

    public Component m_7755_() {
        return getName();
    }
}
