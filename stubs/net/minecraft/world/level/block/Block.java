// Stand-in for the host (Minecraft), not Minecraft itself: see README.md.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
	public final String id;
	private final BlockState defaultState = new BlockState(this);

	public Block(String id) {
		this.id = id;
	}

	public Block() {
		this("block");
	}

	public BlockState m_49966_() {
		return defaultState;
	}
}
