// Stand-in for AndEngine (no registry serves the engine): the type of a node in the scene tree.
package org.andengine.entity;

public interface IEntity
{
}
