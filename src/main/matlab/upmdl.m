function [hf, hb] = upmdl(hf, hb, Q, r, s, a)
%UPMDL Updates the colour model of the target and its surroundings.
%   [hf, hb] = UPMDL(hf, hb, Q, r, s, a) takes, within the search area
%   s = [x1 y1 x2 y2] of the bin image Q, the normalised histograms of the
%   bins inside the target r = [x y w h] and outside it, and blends them into
%   hf and hb at the learning rate a.
[rows, cols] = ndgrid(s(2):s(4), s(1):s(3));
A = Q(s(2):s(4), s(1):s(3));
in = rows >= r(2) & rows < r(2) + r(4) & cols >= r(1) & cols < r(1) + r(3);
nf = accumarray(A(in), 1, [numel(hf) 1]);
nb = accumarray(A(~in), 1, [numel(hf) 1]);
hf = (1 - a) * hf(:) + a * nf / max(sum(nf), 1);
hb = (1 - a) * hb(:) + a * nb / max(sum(nb), 1);
