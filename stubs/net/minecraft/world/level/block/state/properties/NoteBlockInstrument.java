// Stand-in for Minecraft's NoteBlockInstrument: the sound a note block above plays.
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument { BASEDRUM }
